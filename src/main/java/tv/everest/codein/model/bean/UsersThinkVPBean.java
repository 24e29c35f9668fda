package tv.everest.codein.model.bean;

public class UsersThinkVPBean {
    private String userId;
    private String userName;
    private String userImg;
    private String todoId;
    private String todoName;
    private String todoImg;
    private String todoMemo;
    /**
     * type is stored as given; no range is checked here.
     */
    private int type;
    private int chana_count;
    private int chana_unview;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserImg() { return userImg; }
    public void setUserImg(String userImg) { this.userImg = userImg; }
    public String getTodoId() { return todoId; }
    public void setTodoId(String todoId) { this.todoId = todoId; }
    public void setTodoName(String todoName) { this.todoName = todoName; }
    public void setTodoImg(String todoImg) { this.todoImg = todoImg; }
    public String getTodoMemo() { return todoMemo; }
    public void setTodoMemo(String todoMemo) { this.todoMemo = todoMemo; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getChana_count() { return chana_count; }
    public void setChana_count(int chana_count) { this.chana_count = chana_count; }
    public int getChana_unview() { return chana_unview; }
    public void setChana_unview(int chana_unview) { this.chana_unview = chana_unview; }
}
