/*
 * Singleton list of the live BaseMvpActivity screens. Screens are added with push and taken out
 * with remove. Null activities are ignored.
 */
package com.liu.base.util;

import com.liu.base.ui.BaseMvpActivity;

import java.util.Stack;

/**
 * This class is base activity stack manager
 */
public class ActivityStack {

    private Stack<BaseMvpActivity> stack;

    /**
     * The nested holder class creates the single instance lazily, on first use of getInstance, and
     * the JVM's class initialisation makes that thread-safe.
     */
    private static class Holder {
        private static final ActivityStack instance = new ActivityStack();
    }
    private ActivityStack(){}

    public static ActivityStack getInstance(){
        return ActivityStack.Holder.instance;
    }

    public void push(BaseMvpActivity activity) {
        if (activity == null) {
            return;
        }
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    public void remove(BaseMvpActivity activity) {
        if (activity == null || stack == null || stack.size() == 0) {
            return;
        }
        // Stack.remove drops only the first equal entry. An activity pushed twice leaves one copy
        // behind.
        stack.remove(activity);
    }

}
