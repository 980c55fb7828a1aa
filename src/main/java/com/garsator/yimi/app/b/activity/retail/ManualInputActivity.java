/*
 * Takes a pickup code typed by the user and opens a receipt screen for it, choosing the retail or
 * pickup-point screen from the "source" extra. Both screens receive the code as "qrCode" with type
 * "drawCode" and are started for a result, and a RESULT_OK from either closes this screen as well.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.activity.transfer.ZtdReceiptActivity;
import com.garsator.yimi.app.b.util.ClickUtil;

public class ManualInputActivity extends BaseActivity {
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read once in initView; only the exact value "retail" selects the retail screen, and any
     * other value, including null, falls to the pickup-point screen.
     */
    private String sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input;
    }

    @Override
    public void initView() {
        setTitle("提取码");
        showBackButton();

        sourceType=getIntent().getStringExtra("source");
    }

    @OnClick({R.id.tv_submit})
    void viewsClicked(View v) {
        // Drops a second tap that ClickUtil judges too close to the first, so one submit cannot
        // launch two receipt screens.
        if (ClickUtil.isFastDoubleClick())
            return;

        int vId=v.getId();
        Intent intent=new Intent();
        switch(vId){
            case R.id.tv_submit:
                // An empty entry shows a toast and starts nothing.
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    showToast("不能为空");
                    return;
                }
                // retail orders and pickup-point orders use different receipt screens
                if("retail".equals(sourceType)){
                    intent.setClass(this, ScanReceiptActivity.class);
                    intent.putExtra("type", "drawCode");
                    intent.putExtra("qrCode", etCode.getText().toString());
                    startActivityForResult(intent,1001);
                }else{
                    intent.setClass(this, ZtdReceiptActivity.class);
                    intent.putExtra("type", "drawCode");
                    intent.putExtra("qrCode", etCode.getText().toString());
                    startActivityForResult(intent,1002);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1001 or 1002 ends this screen; any other result leaves the
        // entered code in place for another try.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1001:
                case 1002:
                    finish();
                    break;
            }
        }
    }
}
