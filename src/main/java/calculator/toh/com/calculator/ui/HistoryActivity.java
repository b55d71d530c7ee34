/*
 * Lists saved calculations from HistoryDbHelper and lets the user delete one entry, clear them
 * all, or reopen an entry in MainActivity. onCreate applies screen setup and pads the root view
 * for the system bars, then initView wires up the database helper, the inner adapter and the
 * header buttons. The adapter keeps an in-memory list loaded from the helper, and it reloads that
 * list in notifyDataSetChanged after each delete or clear. initView also keeps a visit counter in
 * preferences that decides when the pro dialog is offered.
 */
package calculator.toh.com.calculator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import calculator.toh.com.calculator.HistoryDbHelper;
import calculator.toh.com.calculator.history.HistoryEntry;
import calculator.toh.com.calculator.util.AppUtils;
import calculator.toh.com.calculator.util.PrefKeys;
import calculator.toh.com.calculator.util.ProUpgrader;

import com.apple.math.calculator.R;
import com.screen.setup.ScreenSetup;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    private HistoryDbHelper history;
    private ListView listView;
    private HistoryAdapter adapter;
    private ImageView ivBack;
    private ImageView ivMenu;
    private ImageView ivPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        setContentView(R.layout.activity_history);
        // Top padding is the status bar height plus 10 px and bottom padding is the navigation bar
        // height, so the content clears both system bars.
        findViewById(R.id.main_view).setPadding(0, AppUtils.getStatusBarHeight(this) + 10, 0, AppUtils.getNavigationBarHeight(this));
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back image button also calls this method, so both ways of leaving play the same exit
        // animation.
        overridePendingTransition(R.anim.left_to_right_anim, R.anim.right_to_left_anim);
    }

    private void initView() {
        // history has to be assigned before the adapter is built, because the adapter constructor
        // calls history.loadAll().
        history = new HistoryDbHelper(this);
        listView = findViewById(R.id.listview);
        adapter = new HistoryAdapter(this);
        listView.setAdapter(adapter);
        ivBack = findViewById(R.id.img_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ivMenu = findViewById(R.id.menu);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(ivMenu);
            }
        });

        ivPro = findViewById(R.id.img_pro);
        ivPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProUpgrader.showProDialog(HistoryActivity.this);
            }
        });
        // Offer the pro dialog on every tenth visit unless the user turned it off
        int count = AppUtils.getInt(HistoryActivity.this, PrefKeys.KEY_PURCHASE_PRO_COUNT);
        // If the stored count starts at 0, visits one to ten store 1 to 10. The eleventh visit
        // reads 10, may show the dialog, and stores 0 again.
        if(count >= 10) {
            boolean isDontShow = AppUtils.getBoolean(this, PrefKeys.KEY_DISABLE_SHOW_PURCHASE_DIALOG, false);
            if(!isDontShow) {
                ProUpgrader.showProDialog(HistoryActivity.this);
            }
            // The reset happens whether or not the dialog was shown, so an opted-out user still
            // restarts the cycle.
            AppUtils.putInt(HistoryActivity.this, PrefKeys.KEY_PURCHASE_PRO_COUNT, 0);
        } else {
            AppUtils.putInt(HistoryActivity.this, PrefKeys.KEY_PURCHASE_PRO_COUNT, ++count);
        }
    }
    private void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.menu_history, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Only the clear-history item does anything, but every item counts as handled
                // because the listener returns true.
                if (id == R.id.action_clear_history) {
                    history.deleteAll();
                    // The adapter's override reloads from the database, so this call empties the
                    // list on screen after deleteAll.
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Backs the ListView with a list of all history entries. A row's position indexes into items
     * and also serves as its id.
     */
    protected class HistoryAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<HistoryEntry> items;

        public HistoryAdapter(Context context) {
            super();
            this.context = context;
            // Reads the outer activity's history field, so the adapter must be created after that
            // field is set.
            items = history.loadAll();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getRecord(position);
        }

        public HistoryEntry getRecord(int i) {
            // An out-of-range index throws IndexOutOfBoundsException from the ArrayList.
            return items.get(i);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated with no parent and get a fresh holder stored in the tag.
            // Recycled rows reuse the holder from their tag. Both paths rebind, which also
            // replaces the row's click listeners.
            if (view == null) {
                LayoutInflater li = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = li.inflate(R.layout.layout_history_item, null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.bind(getRecord(position));
                view.setTag(viewHolder);
            } else {
                holder = (ViewHolder) view.getTag();
                holder.bind(getRecord(position));
            }
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            items.clear();
            // Replaces the cached entries with a fresh read from the database, so later getCount
            // and getView calls reflect deletes.
            items = history.loadAll();
            // Setting the adapter again makes the ListView drop its recycled rows and rebuild
            // every row from the new items.
            listView.setAdapter(adapter);
            super.notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so after a reload the same id can refer to a different
            // entry.
            return position;
        }

        /**
         * Caches each row's child views so that recycled rows skip the findViewById lookups.
         */
        protected class ViewHolder {
            TextView expressionView;
            TextView resultView;
            TextView timeView;
            ImageView deleteButton;
            LinearLayout itemWrapper;
            public ViewHolder(View v) {
                expressionView = v.findViewById(R.id.tv_express);
                resultView = v.findViewById(R.id.tv_result);
                timeView = v.findViewById(R.id.tv_time);
                deleteButton = v.findViewById(R.id.delete);
                itemWrapper = v.findViewById(R.id.item_wrapper);
            }

            public void bind(final HistoryEntry entry) {
                expressionView.setText(entry.getExpression());
                resultView.setText(entry.getResult());
                // The stored time must be a decimal count of milliseconds, and Long.parseLong
                // throws NumberFormatException on non-numeric text.
                long milisec = Long.parseLong(entry.getTime());
                timeView.setText(AppUtils.formatTime(milisec));

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the entry this row held when the listener was set, then reloads
                        // the whole list.
                        history.delete(entry);
                        HistoryAdapter.this.notifyDataSetChanged();
                    }
                });
                itemWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens MainActivity with the entry's expression and result as string
                        // extras under key_expression and key_result.
                        Intent i = new Intent(HistoryActivity.this, MainActivity.class);
                        i.putExtra("key_expression", entry.getExpression());
                        i.putExtra("key_result", entry.getResult());
                        startActivity(i);
                    }
                });

            }
        }
    }
}
