/*
 * Holds a weak reference to the view a presenter serves. getView() returns null when the reference
 * was never set, has been cleared, or its referent is gone.
 */
package app.ui.base;

import java.lang.ref.Reference;

/**
 * Activity,Fragment,Adapter 等的基类presenter需要继承
 * @param <V>  具体子类的view类型
 */
public abstract  class  BasePresenter<V> {

    /**
     * View弱引用
     */
    public Reference<V> viewRef;

    /**
     * 获取View引用
     */
    public V getView() {

        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }
}
