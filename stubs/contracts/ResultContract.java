// Stand-in for androidx.activity.result.contract.ActivityResultContracts under the name the Wi-Fi
// tab and the signal screen use (contracts.ResultContract): the same merged contract as f.a_2.
package contracts;

import f.a_2;

public class ResultContract extends a_2 {

    public ResultContract(int kind) {
        super(kind);
    }
}
