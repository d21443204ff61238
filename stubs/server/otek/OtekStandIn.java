// Stands in for the OTek AI platform (com.peldenix.oa's gRPC server: router, device and the
// aiAgent.Agent/StreamAgentV2 stream) on this machine. It answers from what it is sent.
package server.otek;

import aiAgent.AgentGrpc;
import aiAgent.AiAgent;
import device.DeviceGrpc;
import device.DeviceOuterClass;
import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCredentials;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import model.common.CommonModelOuterClass;
import router.RouterGrpc;
import router.RouterOuterClass;
import server.Speech;

public final class OtekStandIn {

    private final String host;
    private final List<CommonModelOuterClass.Product> products = new ArrayList<>();
    private Server server;

    /** host: the name the router hands out, the one clients reached this stand-in by. */
    public OtekStandIn(String host) {
        this.host = host;
    }

    /** A product every device is subscribed to; none unless added. */
    public OtekStandIn addProduct(int remNum, long expireAt) {
        products.add(CommonModelOuterClass.Product.newBuilder().setRemNum(remNum).setExpireAt(expireAt).build());
        return this;
    }

    public OtekStandIn start(int port, ServerCredentials credentials) throws IOException {
        // The agent's channels ping every 30 s, with or without calls, as the platform allows.
        server = OkHttpServerBuilder.forPort(port, credentials)
                .permitKeepAliveTime(10, TimeUnit.SECONDS)
                .permitKeepAliveWithoutCalls(true)
                .addService(new Router())
                .addService(new Device())
                .addService(ServerInterceptors.intercept(new Agent(), INPUT_LANGUAGE))
                .build()
                .start();
        return this;
    }

    public void stop() {
        if (server != null) server.shutdownNow();
    }

    /** The stream's input languages ("en-US,zh-CN"), as the call's authorization header names them. */
    private static final Context.Key<String> LANGUAGES = Context.key("inputLanguage");

    /**
     * Reads the authorization header: Base64 of a 12-byte IV and the AES-GCM sealed JSON of the
     * device, agent and inputLanguage, sealed with the key the channel_id header names.
     */
    private static final ServerInterceptor INPUT_LANGUAGE = new ServerInterceptor() {
        @Override
        public <ReqT, RespT> io.grpc.ServerCall.Listener<ReqT> interceptCall(io.grpc.ServerCall<ReqT, RespT> call,
                Metadata headers, io.grpc.ServerCallHandler<ReqT, RespT> next) {
            String languages = "";
            try {
                byte[] sealed = Base64.getDecoder().decode(headers.get(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)));
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(headers.get(
                        Metadata.Key.of("channel_id", Metadata.ASCII_STRING_MARSHALLER)).getBytes(StandardCharsets.UTF_8), "AES"),
                        new javax.crypto.spec.GCMParameterSpec(128, Arrays.copyOf(sealed, 12)));
                languages = com.google.gson.JsonParser.parseString(new String(cipher.doFinal(sealed, 12, sealed.length - 12),
                        StandardCharsets.UTF_8)).getAsJsonObject().get("inputLanguage").getAsString();
            } catch (Exception e) {
                // no readable authorization: no language
            }
            return Contexts.interceptCall(Context.current().withValue(LANGUAGES, languages), call, headers, next);
        }
    };

    private final class Router extends RouterGrpc.RouterImplBase {
        @Override
        public void routerChoice(RouterOuterClass.RouterChoiceReq request,
                                 StreamObserver<RouterOuterClass.RouterChoiceRes> out) {
            RouterOuterClass.RouterChoiceRes.Builder res = RouterOuterClass.RouterChoiceRes.newBuilder();
            if (request.getDeviceId().isEmpty() || request.getChannelId().isEmpty()) {
                res.setCode(400).setInfo("deviceId and channelId are required");
            } else {
                res.setCode(0).setData(RouterOuterClass.RouterData.newBuilder().setRouter(host));
            }
            out.onNext(res.build());
            out.onCompleted();
        }
    }

    private final class Device extends DeviceGrpc.DeviceImplBase {
        @Override
        public void deviceSub(DeviceOuterClass.DeviceSubReq request,
                              StreamObserver<CommonModelOuterClass.ProductInfo> out) {
            out.onNext(CommonModelOuterClass.ProductInfo.newBuilder().setCode(0).addAllProducts(products).build());
            out.onCompleted();
        }
    }

    /**
     * Text is answered by the agent with the text it was sent (partial, then final). Audio is
     * counted; speech (a sample at Speech.LEVEL or louder) followed by a silent chunk ends an
     * utterance with a final recognition result naming the bytes heard, and the agent answers that
     * text (the same text, partial then final) after THINK_MS. Each utterance has its own id and is
     * heard in the first of the stream's input languages (the lid of every answer). STREAM_STOP ends
     * the utterance under way (or, with none ended yet, one for the bytes heard so far), which is
     * answered the same way, and is then echoed. A stream's answers go out in order, one after
     * another.
     */
    private static final class Agent extends AgentGrpc.AgentImplBase {
        /** An agent takes a moment before it answers speech; a screen has the answer's row up by then. */
        private static final long THINK_MS = 500;

        @Override
        public StreamObserver<AiAgent.AgentStreamReq> streamAgentV2(StreamObserver<AiAgent.AgentStreamResp> out) {
            java.util.concurrent.ExecutorService answers = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "otek-agent");
                t.setDaemon(true);
                return t;
            });
            String lid = LANGUAGES.get().split(",")[0];
            return new StreamObserver<AiAgent.AgentStreamReq>() {
                private long audioBytes;
                private boolean speaking;
                private boolean ended;

                @Override
                public void onNext(AiAgent.AgentStreamReq req) {
                    AiAgent.InputConfig in = req.getAgentReq().getInputConfig();
                    switch (in.getMessageType()) {
                        case TEXT_BLOCK_BYTES:
                            answers.execute(() -> {
                                send(req, req.getMessageId(), AiAgent.SourceType.AGENT, AiAgent.MessageType.TEXT_STREAM_BYTES, 0, in.getData());
                                send(req, req.getMessageId(), AiAgent.SourceType.AGENT, AiAgent.MessageType.TEXT_STREAM_BYTES, 1, in.getData());
                            });
                            break;
                        case AUDIO_STREAM_BYTES:
                            audioBytes += in.getData().size();
                            if (Speech.loud(in.getData().toByteArray())) {
                                speaking = true;
                            } else if (speaking) {
                                speaking = false;
                                endUtterance(req);
                            }
                            break;
                        case STREAM_STOP:
                            if (speaking || !ended) endUtterance(req);
                            speaking = false;
                            answers.execute(() -> send(req, req.getMessageId(), AiAgent.SourceType.STT, AiAgent.MessageType.STREAM_STOP, 1,
                                    com.google.protobuf.ByteString.EMPTY));
                            break;
                        default:
                            answers.execute(() -> out.onNext(AiAgent.AgentStreamResp.newBuilder().setMessageId(req.getMessageId())
                                    .setCode(415).setInfo("unsupported input " + in.getMessageType()).build()));
                    }
                }

                /** The final recognition result for the bytes heard, then, after THINK_MS, the agent's answer to it. */
                private void endUtterance(AiAgent.AgentStreamReq req) {
                    com.google.protobuf.ByteString heard = com.google.protobuf.ByteString.copyFromUtf8(audioBytes + " bytes");
                    String utterance = UUID.randomUUID().toString();
                    audioBytes = 0;
                    ended = true;
                    answers.execute(() -> {
                        send(req, utterance, AiAgent.SourceType.STT, AiAgent.MessageType.TEXT_STREAM_BYTES, 1, heard);
                        try {
                            Thread.sleep(THINK_MS);
                        } catch (InterruptedException e) {
                            return;
                        }
                        send(req, utterance, AiAgent.SourceType.AGENT, AiAgent.MessageType.TEXT_STREAM_BYTES, 0, heard);
                        send(req, utterance, AiAgent.SourceType.AGENT, AiAgent.MessageType.TEXT_STREAM_BYTES, 1, heard);
                    });
                }

                private void send(AiAgent.AgentStreamReq req, String utterance, AiAgent.SourceType source, AiAgent.MessageType type,
                                  int status, com.google.protobuf.ByteString data) {
                    AiAgent.AgentOutput output = AiAgent.AgentOutput.newBuilder()
                            .setStatus(status).setMessageType(type).setMessageFormat(AiAgent.MessageFormat.TEXT)
                            .setSourceType(source).setData(data).setLid(lid)
                            .setContextId(req.getAgentReq().getInputConfig().getContextId()).build();
                    out.onNext(AiAgent.AgentStreamResp.newBuilder().setMessageId(req.getMessageId()).setCode(0)
                            .setAgentResp(AiAgent.AgentResp.newBuilder().setUtteranceId(utterance)
                                    .setAgentOutput(output)).build());
                }

                @Override
                public void onError(Throwable t) {
                    answers.shutdownNow();
                }

                @Override
                public void onCompleted() {
                    answers.execute(out::onCompleted);
                    answers.shutdown();
                }
            };
        }
    }
}
