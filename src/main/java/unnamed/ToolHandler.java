package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.dallara.mobile.data.Tool;
import com.dallara.mobile.view.CustomerDialogFragment;

/**
 * Opens a tool of the mine page (item_tool): the screen of the tool's intent, or, for the tool
 * without one (customer service), the customer service dialog.
 */
public class ToolHandler {
    private final FragmentActivity activity;

    public ToolHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onToolClick(Tool tool) {
        // A tool without an intent is the customer service entry.
        if (tool.getIntent() != null) {
            activity.startActivity(tool.getIntent());
        } else {
            // The "customer" tag lets the fragment manager find this dialog later.
            new CustomerDialogFragment().show(activity.getSupportFragmentManager(), "customer");
        }
    }
}
