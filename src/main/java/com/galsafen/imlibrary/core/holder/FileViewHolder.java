/*
 * Binds a file-message row. It shows the file name and an icon chosen from the name's extension; a
 * click on the row only shows a toast.
 */
package com.galsafen.imlibrary.core.holder;

import android.text.TextUtils;

import com.aries.library.fast.util.ToastUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;

public class FileViewHolder extends BasicViewHolder {


    private static FileViewHolder fileViewHolder;

    /**
     * Private, so rows share the instance from getInstance.
     */
    private FileViewHolder() {
    }

    /**
     * Creates the shared binder lazily on the first call and returns the same one afterwards.
     */
    public static FileViewHolder getInstance() {
        if (fileViewHolder == null) {
            synchronized (FileViewHolder.class) {
                if (fileViewHolder == null) {
                    fileViewHolder = new FileViewHolder();
                }
            }
        }

        return fileViewHolder;
    }


    @Override
    protected void setListener(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.getView(R.id.relativeLayout).setOnClickListener(v -> {
            ToastUtil.show("暂不支持该种文件的预览");
        });
    }

    @Override
    protected void initData(BaseViewHolder helper, MessageMultiEntity entity) {
        helper.setText(R.id.message_item_file_title, entity.getFileName()).setImageResource(R.id.message_item_file_icon, getFileIcon(entity));
    }

    /**
     * Takes the extension from the last dot, lowercases it and matches it by substring. Empty
     * names, names without a dot and unknown extensions all fall back to the PDF icon. For
     * example, "Report.XLSX" gives ".xlsx" and the Excel icon, while "a.tar.gz" gives ".gz" and
     * the PDF icon.
     */
    private int getFileIcon(MessageMultiEntity entity) {
        String fileName = entity.getFileName();
        int icon = R.drawable.ic_pdf;
        if (TextUtils.isEmpty(fileName)) {
            return icon;
        }

        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0) {
            return icon;
        }

        String fileType = fileName.substring(dotIndex);

        if (TextUtils.isEmpty(fileType)) {
            return icon;
        }

        fileType = fileType.toLowerCase();

        // Because contains is used, ".xls" already covers ".xlsx", and the ".doc" and ".ppt"
        // checks catch ".docx" and ".pptx". Order decides the result: Excel is tested first, then
        // Word, then PowerPoint.
        if (fileType.contains(".xlsx") || fileType.contains(".xls")) {
            icon = R.drawable.ic_excel;
        } else if (fileType.contains(".doc") || fileType.contains(".docx")) {
            icon = R.drawable.ic_word;
        } else if (fileType.contains(".ppt") || fileType.contains(".pptx")) {
            icon = R.drawable.ic_ppt;
        } else {
            icon = R.drawable.ic_pdf;
        }

        return icon;


    }
}
