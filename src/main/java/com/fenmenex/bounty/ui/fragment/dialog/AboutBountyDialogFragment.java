package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutBountyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_about_version)
    public BountyTextView textViewVersion;

    @BindView(R.id.tv_dialog_about_copyright)
    public BountyTextView textViewCopyright;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_about_bounty_dialog, null);
        // Binding has to come before the text setters below, because it is what fills
        // textViewCopyright and textViewVersion.
        ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        String yearOfCurrentDate = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date().getTime());
        textViewCopyright.setText(FormatUtil.toSpannedHtml(String.format(getString(R.string.tv_dialog_about_copyright), yearOfCurrentDate)));
        try {
            // Flag 0 asks for no extra package details, since only versionName is read; if the
            // lookup fails, the version view keeps its layout text.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = pInfo.versionName;
            textViewVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return alertDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
