/*
 * Wraps one ContentBean with a title and an int type. The constructor takes content, type and
 * title in that order, unlike the field order, and type gets no range check here.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ThinkListBean extends BaseBean implements Serializable {

    private ContentBean mContentBean;
    private String mTitle;
    private int mType;

    public ThinkListBean(ContentBean mContentBean, int type, String title) {
        this.mContentBean = mContentBean;
        mType = type;
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ContentBean getContentBean() {
        return mContentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.mContentBean = contentBean;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
