/*
 * Runs as a WorkManager task that uploads the MACs from its input list one after another through
 * AssociationUploadRepository. Before each upload it publishes the counts and the current MAC as
 * progress, and after the loop it publishes a final "Completed" update. All keys come from
 * AssociationProgress.
 */
package com.selberex.warehouseapp.association.upload;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class AssociationUploadWorker extends Worker {

    public AssociationUploadWorker(@NonNull Context context,
                                   @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        Data input = getInputData();
        String[] macArray = input.getStringArray(AssociationProgress.MAC_LIST);

        if (macArray == null || macArray.length == 0) {
            return Result.success();
        }

        int total = macArray.length;
        int success = 0;
        int failed = 0;

        AssociationUploadRepository repository =
                new AssociationUploadRepository(getApplicationContext());

        for (String mac : macArray) {

            if (isStopped()) {
                // A stop partway through asks for a retry, which runs the whole list again. MACs
                // whose rows were already moved then find no pending row and count as failures.
                return Result.retry();
            }

            // Progress is posted before each upload, so the counts lag by one item: with 3 MACs,
            // the last update inside the loop shows success plus failed equal to 2.
            updateProgress(total, success, failed, mac,
                    "Uploading MAC : " + mac);

            UploadResult result = repository.uploadSingleAssociation(mac);

            if (result.success) {
                success++;
            } else {
                failed++;
            }
        }

        // currentMac is null here, so observers see no current MAC once the batch has ended.
        updateProgress(total, success, failed, null, "Completed");

        // A single failure ends the batch as failed instead of retrying the same input list.
        if (failed > 0) {
            return Result.failure();
        }

        return Result.success();
    }

    private void updateProgress(int total,
                                int success,
                                int failed,
                                String currentMac,
                                String message) {

        Data progress = new Data.Builder()
                .putInt(AssociationProgress.TOTAL, total)
                .putInt(AssociationProgress.SUCCESS, success)
                .putInt(AssociationProgress.FAILED, failed)
                .putString(AssociationProgress.CURRENT_MAC, currentMac)
                .putString(AssociationProgress.MESSAGE, message)
                .build();

        setProgressAsync(progress);
    }
}
