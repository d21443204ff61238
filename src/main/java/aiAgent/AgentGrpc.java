/*
 * Defines the client stubs and server binding for one bidirectional-streaming call, StreamAgentV2,
 * on service aiAgent.Agent, using protobuf-lite request and response messages. Client and server
 * share one method descriptor, built once by getStreamAgentV2Method. getServiceDescriptor wraps
 * that descriptor, and bindService pairs it with a MethodHandlers instance so incoming streams
 * reach an AsyncService implementation. Only AgentStub and AgentBlockingV2Stub expose the call,
 * because the classic blocking and future styles cannot drive a bidi stream. A server extends
 * AgentImplBase and overrides streamAgentV2, or every call is answered as unimplemented.
 */
package aiAgent;

public final class AgentGrpc {

  private AgentGrpc() {}

  /**
   * generateFullMethodName joins this prefix with the method name to give
   * "aiAgent.Agent/StreamAgentV2".
   */
  public static final String SERVICE_NAME = "aiAgent.Agent";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq,
      aiAgent.AiAgent.AgentStreamResp> getStreamAgentV2Method;

  /**
   * Uses double-checked locking. The volatile field is copied into a local and read once on the
   * fast path, and the lock is taken only while the field is still null. Concurrent first callers
   * therefore build the descriptor exactly once, and later calls return it without locking.
   */
  public static io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq,
      aiAgent.AiAgent.AgentStreamResp> getStreamAgentV2Method() {
    io.grpc.MethodDescriptor<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp> getStreamAgentV2Method;
    if ((getStreamAgentV2Method = AgentGrpc.getStreamAgentV2Method) == null) {
      synchronized (AgentGrpc.class) {
        // Checks again under the lock, because another thread may have built the descriptor
        // between the first check and taking the lock.
        if ((getStreamAgentV2Method = AgentGrpc.getStreamAgentV2Method) == null) {
          // Sets the static field and the local together so the return gives the new object. The
          // lite marshallers use each message's default instance as the parsing prototype.
          AgentGrpc.getStreamAgentV2Method = getStreamAgentV2Method =
              io.grpc.MethodDescriptor.<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StreamAgentV2"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  aiAgent.AiAgent.AgentStreamReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  aiAgent.AiAgent.AgentStreamResp.getDefaultInstance()))
              .build();
        }
      }
    }
    return getStreamAgentV2Method;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AgentStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create copies with changed CallOptions through build; this
    // first stub starts with default options.
    io.grpc.stub.AbstractStub.StubFactory<AgentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentStub>() {
        @java.lang.Override
        public AgentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentStub(channel, callOptions);
        }
      };
    return AgentStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentBlockingStub>() {
        @java.lang.Override
        public AgentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentBlockingStub(channel, callOptions);
        }
      };
    return AgentBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentBlockingV2Stub>() {
        @java.lang.Override
        public AgentBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentBlockingV2Stub(channel, callOptions);
        }
      };
    return AgentBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AgentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AgentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AgentFutureStub>() {
        @java.lang.Override
        public AgentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AgentFutureStub(channel, callOptions);
        }
      };
    return AgentFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service Agent.
   */
  public static abstract class AgentImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Made final so that registration always goes through the static bindService, which reaches
     * the subclass's streamAgentV2 through AsyncService.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return AgentGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Agent.
   */
  public static final class AgentStub extends io.grpc.stub.AbstractAsyncStub<AgentStub> {
    private AgentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to produce a copy with new call options on the same channel, for
     * example when a deadline is added.
     */
    @java.lang.Override
    public AgentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentStub(channel, callOptions);
    }

    /**
     * Opens a new stream on each call and returns the observer used to send requests. Responses,
     * errors and completion arrive on responseObserver, and the client ends its side with
     * onCompleted or onError on the returned observer.
     */
    public io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamReq> streamAgentV2(
        io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getStreamAgentV2Method(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Agent.
   */
  public static final class AgentBlockingStub extends io.grpc.stub.AbstractBlockingStub<AgentBlockingStub> {
    /**
     * This stub has no call method, since the service's only RPC is bidi streaming, which the
     * classic blocking style does not support.
     */
    private AgentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service Agent.
   */
  public static final class AgentBlockingV2Stub extends io.grpc.stub.AbstractBlockingStub<AgentBlockingV2Stub> {
    private AgentBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentBlockingV2Stub(channel, callOptions);
    }

    /**
     * The returned BlockingClientCall blocks the calling thread on each read and write. Every call
     * to this method opens a separate stream.
     */
    public io.grpc.stub.BlockingClientCall<aiAgent.AiAgent.AgentStreamReq, aiAgent.AiAgent.AgentStreamResp>
        streamAgentV2() {
      return io.grpc.stub.ClientCalls.blockingBidiStreamingCall(
          getChannel(), getStreamAgentV2Method(), getCallOptions());
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Agent.
   */
  public static final class AgentFutureStub extends io.grpc.stub.AbstractFutureStub<AgentFutureStub> {
    /**
     * Like the blocking stub, it exposes no method, because future-style stubs cover unary calls
     * only.
     */
    private AgentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AgentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AgentFutureStub(channel, callOptions);
    }
  }

  /**
   * An abstract interface, implemented by the server, that the server implementation
   * of the service Agent must extend
   */
  public interface AsyncService {

    /**
     * By default the call is closed with UNIMPLEMENTED status. An override must return the
     * observer that receives the client's messages.
     */
    default io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamReq> streamAgentV2(
        io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getStreamAgentV2Method(), responseObserver);
    }

  }

  /**
   * Id that MethodHandlers switches on; bindService registers StreamAgentV2 with this value.
   */
  private static final int METHODID_STREAM_AGENT_V2 = 0;

  /**
   * Implements all four ServerCalls shapes so one type can serve any method id; gRPC invokes only
   * the shape the method was registered with.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary and server-streaming entry point. No method of this service uses it, so every id falls
     * to default and throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    /**
     * Client-streaming and bidi entry point. It hands the response observer to the service and
     * returns the service's request observer. The unchecked casts hold because bindService pairs
     * this id only with AgentStreamReq and AgentStreamResp.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_STREAM_AGENT_V2:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.streamAgentV2(
              (io.grpc.stub.StreamObserver<aiAgent.AiAgent.AgentStreamResp>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * asyncBidiStreamingCall makes each incoming stream call the bidi invoke above.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getStreamAgentV2Method(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              aiAgent.AiAgent.AgentStreamReq,
              aiAgent.AiAgent.AgentStreamResp>(
                service, METHODID_STREAM_AGENT_V2)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor lazily with the same locking pattern as the method descriptor; its
   * single method is the one bindService registers.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AgentGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getStreamAgentV2Method())
              .build();
        }
      }
    }
    return result;
  }
}
