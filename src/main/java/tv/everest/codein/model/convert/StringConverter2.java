/*
 * Does the same Gson round trip as the single-list converter, but for a list of string lists.
 * These are stored as a nested JSON array such as [["a","b"],["c"]].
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
public class StringConverter2 implements PropertyConverter<List<List<String>>, String> {

    /**
     * 将数据库中获取的数据转换为实体Bean的属性
     */
    @Override
    public List<List<String>> convertToEntityProperty(String databaseValue) {
        List<List<String>> datas = new ArrayList<>();
        // Null or empty input returns an empty outer list; otherwise Gson's parsed lists are
        // copied into it.
        if (!TextUtils.isEmpty(databaseValue)) {
            Type type = new TypeToken<List<List<String>>>() {
            }.getType();
            datas.addAll(new Gson().fromJson(databaseValue, type));
        }
        return datas;
    }

    /**
     * 将实体Bean中的属性转换为要存入数据库中的类型
     */
    @Override
    public String convertToDatabaseValue(List<List<String>> entityProperty) {
        // Null becomes an empty string, which convertToEntityProperty reads back as an empty list,
        // not null.
        if (entityProperty == null) {
            return "";
        }
        return new Gson().toJson(entityProperty);
    }
}
