/*
 * Converts a list of strings to a JSON array string for a greenDAO database column, and back
 * again, using Gson in both directions. The two methods undo each other, except that a null list
 * comes back as an empty one.
 */
package tv.everest.codein.model.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * description: StringConverter 字符串 转换
 */
public class StringConverter implements PropertyConverter<List<String>, String> {

    /**
     * 将数据库中获取的数据转换为实体Bean的属性
     */
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        List<String> datas = new ArrayList<>();
        // A null or empty column value gives an empty, mutable list rather than null.
        if (!TextUtils.isEmpty(databaseValue)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            datas.addAll(new Gson().fromJson(databaseValue, type));
        }
        return datas;
    }

    /**
     * 将实体Bean中的属性转换为要存入数据库中的类型
     */
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is stored as an empty string, which convertToEntityProperty reads back as an
        // empty list.
        if (entityProperty == null) {
            return "";
        }
        return new Gson().toJson(entityProperty);
    }
}
