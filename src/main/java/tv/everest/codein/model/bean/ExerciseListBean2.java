/*
 * Bundles a ContentBean with an int type and a string title; the only constructor sets all three,
 * and each setter can replace one later.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ExerciseListBean2 extends BaseBean implements Serializable {
    private ContentBean mContentBean;
    /**
     * Any int is accepted; no range is checked here.
     */
    private int mType;
    private String mTitle;

    public ExerciseListBean2(ContentBean contentBean, int type, String title) {
        mContentBean = contentBean;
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
        mContentBean = contentBean;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
