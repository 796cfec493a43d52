/*
 * Reads the full call block list through a CallBlockerDbHelper built from the given context,
 * querying the database again on each call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class CallBlockManager {

    CallBlockerDbHelper callBlockerDb;

    public CallBlockManager(Context context){
        this.callBlockerDb = new CallBlockerDbHelper(context);
    }

    public ArrayList<CallBlockEntry> getCallBlocks(){
        return this.callBlockerDb.getCallBlockList();
    }
}
