package tv.everest.codein.model.bean;

public class StatusBean extends BaseBean {
    private TodoBean todo;
    private int chana_count;
    private int chana_unview;

    public TodoBean getTodo() { return todo; }
    public int getChana_count() { return chana_count; }
    public int getChana_unview() { return chana_unview; }

    public static class TodoBean extends BaseBean {
        private int id;
        private String name;
        private String img;
        private String memo;
        private long timeout;
        private long timeall;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getMemo() { return memo; }
        public void setMemo(String memo) { this.memo = memo; }
        public long getTimeout() { return timeout; }
        public long getTimeall() { return timeall; }
    }
}
