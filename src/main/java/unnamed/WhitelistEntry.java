/*
 * Holds one whitelist row: database id, package name and app label. The two-argument constructor
 * builds new entries, and the empty one is filled through setters when rows are read back.
 */
package unnamed;

public class WhitelistEntry {
    private int id;
    private String packageName;
    private String name;

    public WhitelistEntry(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public WhitelistEntry(){

    }
    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
