// Stand-in for Mob SMSSDK's EventHandler: receives the SDK's results (see SMSSDK).
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
