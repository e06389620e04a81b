package aeps.model;

import ug.l_2;

/**
 * Immutable pair of name and drawable. Both constructor arguments go through l_2.e before
 * assignment.
 */
public final class MainMenu {
    public final String drawable;
    public final String name;

    public MainMenu(String name, String drawable) {
        l_2.e(name, "name");
        l_2.e(drawable, "drawable");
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
                if (l_2.a(this.name, mainMenu.name) && l_2.a(this.drawable, mainMenu.drawable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order matters here: the name hash is multiplied by 31 before the drawable hash is added.
        String str = this.name;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.drawable;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MainMenu(name=" + this.name + ", drawable=" + this.drawable + ")";
    }
}
