package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

public class ThinkBean extends BaseBean implements Serializable {

    private long my_timeout;
    private long my_timeall;
    private String my_timename;
    private int my_todo;
    private String my_memo;
    /**
     * Kept apart from the list; nothing here updates it when setTodo replaces the list.
     */
    private String todo_ver;
    private List<TodoBean> todo;



    public long getMy_timeall() {
        return my_timeall;
    }

    public void setMy_timeall(long my_timeall) {
        this.my_timeall = my_timeall;
    }

    public String getMy_timename() {
        return my_timename;
    }

    public void setMy_timename(String my_timename) {
        this.my_timename = my_timename;
    }

    public int getMy_todo() {
        return my_todo;
    }

    public void setMy_todo(int my_todo) {
        this.my_todo = my_todo;
    }

    public long getMy_timeout() {
        return my_timeout;
    }

    public void setMy_timeout(long my_timeout) {
        this.my_timeout = my_timeout;
    }

    public String getMy_memo() {
        return my_memo;
    }

    public void setMy_memo(String my_memo) {
        this.my_memo = my_memo;
    }

    public String getTodo_ver() {
        return todo_ver;
    }

    public void setTodo_ver(String todo_ver) {
        this.todo_ver = todo_ver;
    }

    public List<TodoBean> getTodo() {
        return todo;
    }

    public void setTodo(List<TodoBean> todo) {
        this.todo = todo;
    }
}
