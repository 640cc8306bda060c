// Stand-in for the outside UI framework class com.hiber.bean.RootProperty, written from the app's callers.
package com.hiber.bean;

/**
 * What a RootMAActivity shows: its layout, the fragment container, the fragment classes it hosts
 * (the first is shown when the launching Intent names none) and its window settings.
 */
public class RootProperty {

    private int colorStatusBar;
    private int containId;
    private Class[] fragmentClazzs;
    private boolean fullScreen;
    private int layoutId;
    private boolean saveInstanceState;
    private String packageName;

    /** A color resource id for the status bar. */
    public void setColorStatusBar(int colorStatusBar) {
        this.colorStatusBar = colorStatusBar;
    }

    public int getColorStatusBar() {
        return colorStatusBar;
    }

    public void setContainId(int containId) {
        this.containId = containId;
    }

    public int getContainId() {
        return containId;
    }

    public void setFragmentClazzs(Class[] fragmentClazzs) {
        this.fragmentClazzs = fragmentClazzs;
    }

    public Class[] getFragmentClazzs() {
        return fragmentClazzs;
    }

    /** No title bar. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /** False: a re-created activity starts afresh instead of restoring its (hidden) fragments. */
    public void setSaveInstanceState(boolean saveInstanceState) {
        this.saveInstanceState = saveInstanceState;
    }

    public boolean isSaveInstanceState() {
        return saveInstanceState;
    }

    /** Stored only; the stand-in has no use for it. */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
