/*
 * Tracks open activities in a singleton, using a stack plus a separate list of temporary
 * activities kept one per class. Pushing adds to the front, so index 0 is the top and index 1 the
 * entry beneath it. The finish methods call finish() on matching entries and drop them from the
 * stack. Stack operations lock on the singleton, while the temporary list and the count are used
 * without that lock. Matching on the stack compares class names, while the temporary list compares
 * Class objects directly.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * activity管理工具类
 */
public class ActivityStack {
    private static volatile ActivityStack instance;
    private List<Activity> tempActivities = new ArrayList<>();
    private LinkedList<Activity> activities = new LinkedList<>();

    private ActivityStack() {
        //构造方法
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 将Activity压栈
     *
     * @param activity 被压栈的目标Activity
     */
    public void pushActivity(Activity activity) {
        synchronized (this) {
            // There is no duplicate check, so pushing the same activity twice leaves two entries,
            // and removeActivity or finishActivityWithResult drop only the first.
            activities.addFirst(activity);
        }
    }

    /**
     * 添加临时Activity
     *
     * @param activity 需要添加的Activity
     */
    public void addTempActivity(Activity activity) {
        // Only the first activity of a given exact class is kept; a later one of the same class is
        // silently ignored.
        if (!containsTempActivityOf(activity.getClass()))
            tempActivities.add(activity);
    }

    /**
     * 结束所有已打开的Activity
     */
    public void finishAll() {
        synchronized (this) {
            while (activities.size() != 0) {
                // Polling from the front finishes the newest activity first and leaves the stack
                // empty.
                Activity temp = activities.poll();
                temp.finish();
            }
        }
    }

    /**
     * 结束除指定Activity外的所有已打开的Activity
     *
     * @param activityClass 指定需排除的Activity类
     */
    public void finishAllExcept(Class<?> activityClass) {
        synchronized (this) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity temp = iterator.next();
                // Every instance of the excluded class survives, not just one. Iterator.remove
                // keeps the traversal valid while entries are dropped.
                if (!temp.getClass().getName().equals(activityClass.getName())) {
                    temp.finish();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 结束指定Activity
     *
     * @param activityClass 指定Activity类
     */
    public void finishActivitiesOf(Class<?> activityClass) {
        synchronized (this) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity temp = iterator.next();
                if (temp.getClass().getName().equals(activityClass.getName())) {
                    temp.finish();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 结束指定多个Activity
     *
     * @param activityClassList 指定Activity类List
     */
    public void finishActivitiesOfClasses(ArrayList<Class<?>> activityClassList) {
        synchronized (this) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity temp = iterator.next();
                for (Class<?> activityClass : activityClassList) {
                    if (temp.getClass().getName().equals(activityClass.getName())) {
                        temp.finish();
                        // The break stops checking further classes once this entry is removed,
                        // since a second iterator.remove on the same element would throw.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 结束指定Activity
     *
     * @param activity 指定需结束的Activity实体
     */
    public void finishActivity(Activity activity) {
        finishActivityWithResult(activity, null);
    }

    /**
     * 结束指定Activity
     *
     * @param activity 指定需结束的Activity实体
     * @param intent   返回的Intent数据实体
     */
    public void finishActivityWithResult(Activity activity, Intent intent) {
        synchronized (this) {
            // Removal is attempted even if the activity is not tracked, and finish still runs.
            // RESULT_OK is set only when an intent is given.
            activities.remove(activity);
            if (intent != null)
                activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * 获取第二层Activity
     *
     * @return 获取到的第二层Activity
     */
    public Activity getSecondActivity() {
        synchronized (this) {
            // After pushing A, B, then C, the stack is C, B, A, so this returns B. With fewer than
            // two entries it returns null.
            return activities != null && activities.size() > 1 ? activities.get(1) : null;
        }
    }

    /**
     * 获取被管理的Activity个数
     *
     * @return 被管理的Activity个数
     */
    public int getActivityCount() {
        return this.activities.size();
    }

    /**
     * 获取栈顶Activity
     *
     * @return 栈顶Activity
     */
    public Activity getTopActivity() {
        synchronized (this) {
            return activities != null && activities.size() > 0 ? activities.get(0) : null;
        }
    }

    /**
     * 获取所有临时Activity
     *
     * @return 所有临时Activity
     */
    public List<Activity> getTempActivities() {
        // The caller receives the live list itself, so changes made through it alter the tracked
        // temporary activities.
        return this.tempActivities;
    }

    /**
     * 判断是否存在指定Activity
     *
     * @param clazz 指定Activity
     * @return 是否存在
     */
    public boolean hasActivity(Class<?> clazz) {
        synchronized (this) {
            for (Activity activity : activities) {
                if (activity.getClass().getName().equals(clazz.getName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * 查找临时Activity队列中是否包含指定Activity
     *
     * @param activityClass 指定Activity
     * @return 找到后返回true，否则返回false
     */
    public boolean containsTempActivityOf(Class<?> activityClass) {
        int size = tempActivities.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                // Uses exact class identity, so a subclass instance does not count as a match.
                if (tempActivities.get(i).getClass() == activityClass)
                    return true;
            }
        }
        return false;
    }

    /**
     * 移除指定Activity
     *
     * @param activity 指定移除Activity
     */
    public void removeActivity(Activity activity) {
        synchronized (this) {
            // The indexOf check skips removal when the activity is absent; otherwise remove drops
            // its first occurrence.
            if (activities != null && activities.indexOf(activity) >= 0) {
                activities.remove(activity);
            }
        }
    }

    /**
     * 移出临时Activity队列中的指定Activity
     *
     * @param activity 指定Activity
     */
    public void removeTempActivity(Activity activity) {
        if (activity != null)
            tempActivities.remove(activity);
    }

}
