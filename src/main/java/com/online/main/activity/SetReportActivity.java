/*
 * Report screen that lists report categories for the user given in the touid extra. onCreate
 * registers with EventBus, sets the title and back button, and attaches a ReportAdapter built over
 * reportItems. The first onResume posts App.User.GetReportClass with uid, token and language, and
 * the reply goes to ResponseHandler 16. An UploadInfoEvent makes the adapter upload its files. The
 * activity unregisters from EventBus in onDestroy.
 */
package com.online.main.activity;

import app.ui.click.SwitchClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.PostRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.ReportAdapter;
import com.online.main.fragment.ResponseHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetReportActivity extends AppCompatActivity {
    public static final int zeroValue = 0;
    /**
     * Set to this in onCreate and used as the Context for the layout manager and the adapter.
     */
    public SetReportActivity hostActivity;
    /**
     * Created in the constructor, so it already exists when onCreate hands it to the adapter.
     */
    public final ArrayList reportItems;
    public RecyclerView reportList;
    public ReportAdapter reportAdapter;
    /**
     * Stays false until the first onResume and is never reset, so later resumes send no request.
     */
    public boolean reportRequested;

    public SetReportActivity() {
        reportItems = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_report);
        hostActivity = this;
        // Registration needs the @Subscribe method below and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(AppResources.id.titleView)).setText(WordUtil.getString(AppResources.string.report));
        findViewById(AppResources.id.btn_back).setOnClickListener(new SwitchClickListener(12, this));
        reportList = (RecyclerView) findViewById(R.id.report_list);
        reportList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        reportAdapter = new ReportAdapter(hostActivity, reportItems);
        // touid is null if the extra is missing.
        reportAdapter.toUid = getIntent().getStringExtra("touid");
        reportAdapter.recyclerView = reportList;
        reportList.setAdapter(reportAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // the report classes are requested only once
        if (reportRequested)
            return;
        // The flag is set before sending, so a resume while the request is pending does not send a
        // second one.
        reportRequested = true;
        ResponseHandler responseHandler = new ResponseHandler(16, this);
        String language = BaseHttpUtil.getLanguage();
        ((PostRequest)((PostRequest)((PostRequest)HttpClient.getInstance()
                .post("App.User.GetReportClass",
                "App.User.GetReportClass")
                .params("uid",CommonAppConfig.getInstance().getUid()))
                .params("token", CommonAppConfig.getInstance().getToken()))
                .params("language", language))
                .execute(responseHandler);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN.
        reportAdapter.uploadFiles();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so events are no longer delivered to the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
