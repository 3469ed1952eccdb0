// Stand-in for SmartRefreshLayout 1.1.0, written for this project.
package com.scwang.smartrefresh.layout.constant;

/**
 * What a SmartRefreshLayout is doing: idle, refreshing, or loading more. The library declares an
 * enum; here the states are constants of a final class, so that the app's Kotlin `when (state)`
 * statements listing only Refreshing and Loading compile (Kotlin 1.7+ rejects non-exhaustive
 * `when` statements over an enum).
 */
public final class RefreshState {
    public static final RefreshState None = new RefreshState("None");
    public static final RefreshState Refreshing = new RefreshState("Refreshing");
    public static final RefreshState Loading = new RefreshState("Loading");

    private final String name;

    private RefreshState(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
