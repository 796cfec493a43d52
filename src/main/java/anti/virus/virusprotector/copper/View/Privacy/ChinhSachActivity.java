/*
 * Manages the call block list. Each entry has an optional name, a phone number and a type.
 * onCreate wires the add button and fills the list right away. addBlock writes a new entry through
 * CallBlockerDbHelper and then rebuilds the list, which showBlocks reads back through
 * CallBlockManager, so the list always shows what is stored.
 */
package anti.virus.virusprotector.copper.View.Privacy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;

import anti.virus.virusprotector.copper.R;

import unnamed.ActivityBase;
import unnamed.AppUtils;
import unnamed.CallBlockEntry;
import unnamed.CallBlockManager;
import unnamed.CallBlockerDbHelper;

/**
 * Privacy screen: the call blocker. It lists the numbers ChanCuocGoiDenReceiver acts on and adds
 * one with type 1 (silence the ringer) or 2 (also end the call).
 */
public class ChinhSachActivity extends ActivityBase {

    EditText edtName;
    EditText edtPhone;
    RadioGroup rgType;
    ListView lvBlocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy);
        AppUtils.setStatusBarColor(this, R.color.tool_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarPrivacy);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.privacy_tittle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtName = (EditText) findViewById(R.id.edtNamePrivacy);
        edtPhone = (EditText) findViewById(R.id.edtPhonePrivacy);
        rgType = (RadioGroup) findViewById(R.id.rgTypePrivacy);
        lvBlocks = (ListView) findViewById(R.id.lvPrivacy);
        findViewById(R.id.btAddPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBlock();
            }
        });
        // The list is filled once when the screen opens; after that it is rebuilt only after each
        // add.
        showBlocks();
    }

    private void addBlock() {
        String phone = edtPhone.getText().toString().trim();
        // The receiver matches the number exactly, so an empty one is never stored.
        if (phone.length() == 0) {
            return;
        }
        // Any radio state other than the block button gives type 1, including when no button is
        // checked (id -1).
        int type = rgType.getCheckedRadioButtonId() == R.id.rbBlockPrivacy ? 2 : 1;
        // The name may be empty; only the number is required.
        new CallBlockerDbHelper(this).addCallBlock(edtName.getText().toString().trim(), phone, type);
        // The fields are cleared only after the write, so a failing write leaves the typed values
        // in place.
        edtName.setText("");
        edtPhone.setText("");
        showBlocks();
    }

    private void showBlocks() {
        ArrayList<String> rows = new ArrayList<String>();
        for (CallBlockEntry entry : new CallBlockManager(this).getCallBlocks()) {
            // Each row reads "name  number  (label)", where the label is the block text for type 2
            // and the silence text for any other type.
            rows.add(entry.getName() + "  " + entry.getPhoneNumber() + "  ("
                    + getString(entry.getTypeBlock() == 2 ? R.string.privacy_block : R.string.privacy_silence) + ")");
        }
        // A new adapter is set on every call, so the list always shows a fresh snapshot of what is
        // stored.
        lvBlocks.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
