// Stand-in for RxJava's SingleOnSubscribe (ha.SingleOnSubscribe): subscribe(emitter) does the work
// and hands its one result to the emitter.
package ha;

public interface SingleOnSubscribe {
    void subscribe(pa.SingleEmitter emitter) throws Exception;
}
