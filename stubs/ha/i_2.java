// Stand-in for RxJava's SingleOnSubscribe (shortened name ha.i_2): a(emitter) does the work and
// hands its one result to the emitter.
package ha;

public interface i_2 {
    void a(pa.a_2 emitter) throws Exception;
}
