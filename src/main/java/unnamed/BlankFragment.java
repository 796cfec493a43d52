/*
 * Supplies a fragment whose view is just the inflated blank layout, with no bindings or listeners.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anti.virus.virusprotector.copper.R;

public class BlankFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_blank, container, false);
    }
}
