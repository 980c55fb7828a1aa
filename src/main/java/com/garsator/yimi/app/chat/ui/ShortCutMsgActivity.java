/*
 * Shows a list of four preset phrases loaded from string resources and returns the one tapped. A
 * tap sets RESULT_OK with the phrase in the content extra and closes the screen with the close
 * animation. The back button and back key close it without setting a result.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

public class ShortCutMsgActivity extends AppCompatActivity {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private TextView titleView;
    private ImageButton backButton;

    /**
     * Order here is the order shown in the list; adding an id adds a row.
     */
    protected int[] quickPhraseResIds = new int[]{R.string.text_fahuo, R.string.text_weight,
            R.string.text_color, R.string.text_kuaidi};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.em_activity_shortcut);

        // 初始化views对象
        initViews();

        // Built empty with the platform one-line row layout and filled from the resource ids
        // below.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        for (int res : quickPhraseResIds) {
            adapter.add(getString(res));
        }

        listView.setAdapter(adapter);

        titleView.setText("常用语");
        // 返回监听器
        backButton.setOnClickListener(new CloseClickListener());
        listView.setOnItemClickListener(new PhraseItemClickListener());
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        titleView = (TextView) findViewById(R.id.txtTitle);
        backButton = (ImageButton) findViewById(R.id.ib_back);
    }

    // 点击返回按钮
    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            closeActivity();
        }
    }

    // 短语选中监听器
    class PhraseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the row text from the adapter, which holds plain strings.
            String phrase = parent.getItemAtPosition(position).toString();
            setResult(RESULT_OK, new Intent().putExtra("content", phrase));
            closeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; closeActivity then applies the close animation.
        super.onBackPressed();
        closeActivity();
    }

    private void closeActivity() {
        this.finish();
        // Zero means no enter animation for the screen shown next.
        this.overridePendingTransition(0, R.anim.activity_close);
    }
}
