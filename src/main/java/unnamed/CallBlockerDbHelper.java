/*
 * Keeps call block entries in a single SQLite table of callblocker.db at schema version 1.
 * getCallBlockList reads every row into CallBlockEntry objects, and addCallBlock inserts one; each
 * call opens the database and closes it again.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CallBlockerDbHelper extends SQLiteOpenHelper {

    public CallBlockerDbHelper(Context context) {
        super(context, "callblocker.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getCallBlockList reads id, name, phone_number and type_block by
        // positions 0 to 3.
        db.execSQL("create table callbloker(id integer primary key autoincrement, name text,phone_number text,type_block integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all its rows and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS callbloker");
        onCreate(db);
    }
    public ArrayList<CallBlockEntry> getCallBlockList(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<CallBlockEntry> blocks = new ArrayList<CallBlockEntry>();
        Cursor c = db.rawQuery("select * from callbloker",null);
        // On an empty table, moveToFirst returns false and an empty list is returned.
        if(c.moveToFirst()){
            do{
                CallBlockEntry blockEntry = new CallBlockEntry();
                blockEntry.setId(c.getInt(0));
                blockEntry.setName(c.getString(1));
                blockEntry.setPhoneNumber(c.getString(2));
                blockEntry.setTypeBlock(c.getInt(3));
                blocks.add(blockEntry);
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return blocks;
    }

    /**
     * Stores one entry; type 1 silences the ringer, type 2 also ends the call.
     */
    public void addCallBlock(String name, String phoneNumber, int typeBlock){
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are bound as arguments rather than joined into the SQL text, and id is filled by
        // autoincrement.
        db.execSQL("insert into callbloker(name,phone_number,type_block) values(?,?,?)",
                new Object[]{name, phoneNumber, typeBlock});
        db.close();
    }
}
