// Stand-in for androidx.activity.result.contract.ActivityResultContracts under the name the Wi-Fi
// tab and the signal screen use (contracts.ResultContract): the same contract as f.ActivityResultContractOfKind.
package contracts;

import f.ActivityResultContractOfKind;

public class ResultContract extends ActivityResultContractOfKind {

    public ResultContract(int kind) {
        super(kind);
    }
}
