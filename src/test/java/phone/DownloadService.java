package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * FileDownloader's download service, as a phone runs it: FileDownloader binds it, and Robolectric
 * hands it the service's binder, running in this process. It is unbound and ended after the test.
 */
public final class DownloadService extends ExternalResource {
    private ServiceController<FileDownloadService.SeparateProcessService> service;

    @Override
    protected void before() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.get().onBind(bind));
        // In this process the service shares the library's message flow with the app's side, and
        // a new service takes it over: its download states go to the app's side again, as they
        // would from the service's own process.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @Override
    protected void after() {
        FileDownloader.getImpl().unBindService();
        service.destroy();
    }
}
