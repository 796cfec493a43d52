/*
 * Stores whitelisted apps as rows of package name and label in a single table of whitelist.db, at
 * schema version 1. Each method opens the database, runs one statement and closes it again, so
 * reads show the rows stored at call time.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class WhitelistDbHelper extends SQLiteOpenHelper {

    public WhitelistDbHelper(Context context) {
        super(context, "whitelist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no unique constraint, so adding the same package twice stores two rows.
        db.execSQL("create table whitelist(id integer primary key autoincrement, package_name text,name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored entry.
        db.execSQL("DROP TABLE IF EXISTS whitelist");
        onCreate(db);
    }
    public void addToWhitelist(WhitelistEntry whitelistEntry){
        try {
            // Entries missing a package name or a name are skipped without notice, and any
            // database error is printed instead of thrown.
            if (whitelistEntry.getPackageName() != null && whitelistEntry.getName() != null) {
                SQLiteDatabase db = this.getWritableDatabase();
                db.execSQL("insert into whitelist(package_name,name) values (?,?)", new Object[]{whitelistEntry.getPackageName(), whitelistEntry.getName()});
                db.close();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    public ArrayList<WhitelistEntry> getWhitelist(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<WhitelistEntry> whitelist = new ArrayList<WhitelistEntry>();
        Cursor c = db.rawQuery("select * from whitelist",null);
        // An empty table leaves moveToFirst false, giving an empty list.
        if(c.moveToFirst()){
            do{
                WhitelistEntry whitelistEntry = new WhitelistEntry();
                // Columns are read by position, in the order of the create statement.
                whitelistEntry.setId(c.getInt(0));
                whitelistEntry.setPackageName(c.getString(1));
                whitelistEntry.setName(c.getString(2));
                whitelist.add(whitelistEntry);
            }while(c.moveToNext());
        }
        c.close();
        db.close();
        return whitelist;
    }
    public void removeFromWhitelist(WhitelistEntry whitelistEntry){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by package name, so every row for that package is removed, whatever its id.
        db.execSQL("delete from whitelist where package_name = ?", new Object[]{whitelistEntry.getPackageName()});
        db.close();
    }
}
