/*
 * Pairs a menu name with a drawable string. Both fields are final, so equals and hashCode depend
 * only on the values passed to the constructor and never change afterwards.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of name and drawable. Both constructor arguments go through
 * Intrinsics.checkNotNullParameter before assignment.
 */
public final class MainMenu {
    public final String drawable;
    public final String name;

    /**
     * A null for either argument makes the checks throw before any field is set, so a constructed
     * MainMenu always holds two non-null strings.
     */
    public MainMenu(String name, String drawable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.name = name;
        this.drawable = drawable;
    }

    public final String getDrawable() {
        return this.drawable;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MainMenu) {
                MainMenu mainMenu = (MainMenu) obj;
                if (Intrinsics.areEqual(this.name, mainMenu.name) && Intrinsics.areEqual(this.drawable, mainMenu.drawable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // name is weighted by 31 and drawable is added last, so swapping the two strings normally
        // changes the hash. For example, name "a" and drawable "b" give 97 * 31 + 98 = 3105.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.drawable;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MainMenu(name=" + this.name + ", drawable=" + this.drawable + ")";
    }
}
