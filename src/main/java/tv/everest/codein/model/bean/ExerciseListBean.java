package tv.everest.codein.model.bean;

import java.util.List;

public class ExerciseListBean extends BaseBean {
    private List<TodoBean> todo;
    private String todo_ver;

    public List<TodoBean> getTodo() { return todo; }
    public String getTodo_ver() { return todo_ver; }
}
