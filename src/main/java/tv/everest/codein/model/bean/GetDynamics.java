package tv.everest.codein.model.bean;

public class GetDynamics extends BaseBean {
}
