/*
 * Uploads a local image, video or audio file to the server and reports progress and the result to
 * an UpLoadListener. The file is sent as one multipart form part, and the body is wrapped by
 * ProgressHelper so byte counts reach the listener while the request is written. The call runs
 * asynchronously through OkHttp, and a successful response is parsed as JSON whose data field is
 * passed on as the uploaded file's URL.
 */
package com.galsafen.imlibrary.core.fileHandler;

import com.google.gson.Gson;
import com.galsafen.imlibrary.bean.BaseEntity;
import com.galsafen.imlibrary.core.engine.ImEngine;
import com.galsafen.imlibrary.enums.MsgTypeEnum;
import com.galsafen.imlibrary.listener.UpLoadListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileLoadManager {
    private static final String TAG = "FileLoadManager";

    /**
     * 上传文件
     * */
    public static void upLoadFile(MsgTypeEnum typeEnum,String filePath, final UpLoadListener listener){
        File file = new File(filePath);
        // This string is the part's filename: "mp4" for VIDEO, "image" for IMAGE, and "mp3" for
        // any other type.
        String fileType = typeEnum == MsgTypeEnum.VIDEO?"mp4":typeEnum==MsgTypeEnum.IMAGE?"image":"mp3";
        // A new OkHttpClient is built for each upload.
        OkHttpClient client =new OkHttpClient();
        // Every file type posts to the config's image URL, which is host plus imageUrl.
        Request.Builder builder = new Request.Builder().url(ImEngine.getInstance().getEngineConfig().getImageUrl());
        MultipartBody.Builder mbuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",fileType, RequestBody.create(MediaType.parse("application/octet-stream"),file));

        //构建请求体
        final MultipartBody multipartBody = mbuilder.build();

        // Start and progress events go to the listener; the finish event is not forwarded, and
        // completion is reported from onResponse instead.
        RequestBody requestBody = ProgressHelper.withProgress(multipartBody, new ProgressUIListener() {
            @Override
            public void onUIProgressStart(long totalBytes) {
                super.onUIProgressStart(totalBytes);
                if (listener != null){
                    listener.upLoadStart(totalBytes);
                }
            }

            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                if (listener != null){
                    listener.upLoadProgressChange(numBytes,totalBytes,percent,speed);
                }
            }



            @Override
            public void onUIProgressFinish() {
                super.onUIProgressFinish();
            }
        });
        builder.post(requestBody);

        Request httpRequest=builder.build();//构造请求
        // Runs asynchronously on an OkHttp thread. A failure is printed and reported to listener.
        client.newCall(httpRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (listener != null){
                    listener.upLoadFailed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is reported as an IOException carrying the code, for example
                // "HTTP 500".
                if(response.isSuccessful()){
                    String result = response.body().string();
                    // Parsed with the raw BaseEntity class, and its data field is taken as the URL
                    // of the stored file.
                    BaseEntity<String> messageEntity = new Gson().fromJson(result,BaseEntity.class);
                    String fileUrl = messageEntity.data;
                    if (listener != null){
                        listener.upLoadSuccess(fileUrl);
                    }
                } else if (listener != null){
                    listener.upLoadFailed(new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
