/*
 * Holds one row of the call blocker table, with id, name, phone number and block type, filled
 * column by column by CallBlockerDbHelper.
 */
package unnamed;

public class CallBlockEntry {
    private int id;
    private String name;
    private String phoneNumber;
    /**
     * Holds the stored type_block value as read from the database.
     */
    private int typeBlock;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getTypeBlock() {
        return typeBlock;
    }

    public void setTypeBlock(int typeBlock) {
        this.typeBlock = typeBlock;
    }
}
