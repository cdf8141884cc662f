/*
 * Shows the three ways a caller uses a contract service. DebtPoolService builds an unsigned
 * transaction and its hash for the sender to sign elsewhere. Both services read contract state
 * through eth_call. GasCreditRechargeService has the node sign and send a transaction from the
 * sender's account. Every step needs the node, because even the unsigned build asks it for the
 * sender's nonce.
 */
import com.calrorix.spartan.dto.spartan.ChainInfo;
import com.calrorix.spartan.dto.wuhanchain.ReqJsonWithOfflineHashBean;
import com.calrorix.spartan.dto.wuhanchain.RespJsonRpcBean;
import com.calrorix.spartan.service.DebtPoolService;
import com.calrorix.spartan.service.GasCreditRechargeService;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * What a caller writes: builds one transaction for offline signing, reads one value and sends one
 * transaction through the node named by the system property spartan.node.url.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    String sender = "0x5b38da6a701c568545dcfcb03fcb875f56beddc4";
    DebtPoolService debtPoolService = new DebtPoolService();
    GasCreditRechargeService gasCreditService = new GasCreditRechargeService();

    // The plain overload scales 1.5 by NTT_RATIO, so the encoded amount is 150.
    ReqJsonWithOfflineHashBean unsigned = debtPoolService.setIssueAmt(sender, new BigDecimal("1.5"));
    System.out.println("offline hash to sign: " + unsigned.getOffLineHash());
    System.out.println("unsigned transaction: " + unsigned.getReqJsonRpcBean().getParams().get(0));

    ChainInfo chainInfo = gasCreditService.getChainInfo(BigInteger.ONE);
    System.out.println("read: " + chainInfo);
    System.out.println("read: debt of sender " + debtPoolService.getDebt(sender));

    // The node signs with the sender's account. If the node answers with an error, getResult is
    // null and the error is found in getError instead.
    RespJsonRpcBean answer = gasCreditService.setChainInfo(sender, BigInteger.valueOf(3), "gamma",
        "^[0-9]+$", new BigDecimal("0.75"));
    System.out.println("sent, transaction hash: " + answer.getResult());
  }
}
