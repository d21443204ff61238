package com.valrenor.freefit.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.request.FreeFitSportRecordRequest;
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The account calls of the repository, and an upload under the account, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
    static BackendServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = BackendServer.local();
        server.useForApp();
        Hawk.delete("accessToken");
    }

    private BaseResult<LoginResponseBean> loginByCode(String email, String code) {
        return App.getInstance().getRepository().loginByPhone(email, "VALIDATE_CODE", code, "30days", "EMAIL",
                String.valueOf(App.getInstance().getProjectId())).blockingFirst();
    }

    @Test
    public void emailCodeMakesANewAccountThenKnowsIt() {
        DataRepository repository = App.getInstance().getRepository();
        String email = "new@example.com";
        assertTrue(repository.getCode(email, "EMAIL", "1").blockingFirst().getResultStatus());
        BaseResult<LoginResponseBean> first = loginByCode(email, server.issuedCode(email));
        assertTrue(first.getResultStatus());
        assertTrue(first.getResultData().getNewUser());
        assertFalse(first.getResultData().getAccessToken().isEmpty());

        repository.getCode(email, "EMAIL", "1").blockingFirst();
        BaseResult<LoginResponseBean> second = loginByCode(email, server.issuedCode(email));
        assertFalse(second.getResultData().getNewUser());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        String email = "wrong@example.com";
        App.getInstance().getRepository().getCode(email, "EMAIL", "1").blockingFirst();
        String wrong = server.issuedCode(email).equals("000000") ? "111111" : "000000";
        BaseResult<LoginResponseBean> result = loginByCode(email, wrong);
        assertFalse(result.getResultStatus());
        assertEquals("Invalid verification code", result.getErrorMessage());
    }

    @Test
    public void profileNeedsTheTokenAndIsKept() {
        DataRepository repository = App.getInstance().getRepository();
        ModifyAccountRequest profile = new ModifyAccountRequest("1990-05-01", "FEMALE", 165, "#ffffff", 480,
                9000, 55.5, 52.0, "Ann", "", 60, "hi");
        assertFalse(repository.modifyAccountInfo(profile).blockingFirst().getResultStatus());

        String email = "profile@example.com";
        repository.getCode(email, "EMAIL", "1").blockingFirst();
        Hawk.put("accessToken", loginByCode(email, server.issuedCode(email)).getResultData().getAccessToken());
        assertTrue(repository.modifyAccountInfo(profile).blockingFirst().getResultStatus());
        assertEquals(165, repository.getAccountInfo().blockingFirst().getResultData().getHeight());
    }

    @Test
    public void aSportRecordIsKeptAsASportRecord() {
        DataRepository repository = App.getInstance().getRepository();
        String email = "sport@example.com";
        repository.getCode(email, "EMAIL", "1").blockingFirst();
        Hawk.put("accessToken", loginByCode(email, server.issuedCode(email)).getResultData().getAccessToken());
        FreeFitSportRecordRequest record = new FreeFitSportRecordRequest(Collections.singletonList(
                new FreeFitSportRecordRequest.FreeFitSportRecordReq(1200, 0.9f, 110, 1, 60, "8'00\"", "2024-03-02 08:00:00", 2024, 3, 600)));
        assertTrue(repository.uploadSportRecord(record).blockingFirst().getResultStatus());
        assertEquals(1, server.stored(email, "sportRecord").getAsJsonArray().size());
        assertEquals(0, server.stored(email, "sportLocation").getAsJsonArray().size());
    }
}
