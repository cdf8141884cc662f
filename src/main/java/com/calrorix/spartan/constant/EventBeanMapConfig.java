/*
 * Builds one static lookup table that picks the bean class for a contract event from the emitting
 * contract's address and the event's signature. Each key is the address string with the signature
 * string appended directly, with no separator, and each value is a raw Class to use for that
 * event. The ballot and gas-credit-recharge groups take their signatures from BallotFunctions and
 * GasCreditRechargeFunctions, while the other groups spell them inline. Keys are compared as exact
 * strings, so a lookup must reproduce both the address casing and the parameter list used here.
 */
package com.calrorix.spartan.constant;

import com.calrorix.spartan.dto.spartan.AddAccountEventBean;
import com.calrorix.spartan.dto.spartan.AddPolicyEventBean;
import com.calrorix.spartan.dto.spartan.ApproveEventBean;
import com.calrorix.spartan.dto.spartan.BusRewardEventBean;
import com.calrorix.spartan.dto.spartan.CashPoolRepayEventBean;
import com.calrorix.spartan.dto.spartan.CashPoolTransferEventBean;
import com.calrorix.spartan.dto.spartan.ChainInfoEventBean;
import com.calrorix.spartan.dto.spartan.CreateProposalEventBean;
import com.calrorix.spartan.dto.spartan.DcRegisterEventBean;
import com.calrorix.spartan.dto.spartan.DebtEventBean;
import com.calrorix.spartan.dto.spartan.DebtRepayEventBean;
import com.calrorix.spartan.dto.spartan.ECBatchRechgEventBean;
import com.calrorix.spartan.dto.spartan.ECRechgBatchUpdateStatusEventBean;
import com.calrorix.spartan.dto.spartan.ECRechgEventBean;
import com.calrorix.spartan.dto.spartan.ECRechgUpdateStatusEventBean;
import com.calrorix.spartan.dto.spartan.EnterNetBatchEventBean;
import com.calrorix.spartan.dto.spartan.EnterNetBatchRewardEventBean;
import com.calrorix.spartan.dto.spartan.EnterNetEventBean;
import com.calrorix.spartan.dto.spartan.EnterNetRewardEventBean;
import com.calrorix.spartan.dto.spartan.FinishProposalEventBean;
import com.calrorix.spartan.dto.spartan.IssueEventBean;
import com.calrorix.spartan.dto.spartan.MetaECBatchRechgEventBean;
import com.calrorix.spartan.dto.spartan.MetaECRechgEventBean;
import com.calrorix.spartan.dto.spartan.MintTransferEventBean;
import com.calrorix.spartan.dto.spartan.RewardEventBean;
import com.calrorix.spartan.dto.spartan.SetECRrechgFeeEventBean;
import com.calrorix.spartan.dto.spartan.SetExchRadioEventBean;
import com.calrorix.spartan.dto.spartan.SetIssueAmtEventBean;
import com.calrorix.spartan.dto.spartan.SetMultiAccOwnerEventBean;
import com.calrorix.spartan.dto.spartan.SetPolicyEventBean;
import com.calrorix.spartan.dto.spartan.TransferEventBean;
import com.calrorix.spartan.dto.spartan.UpdateNodeStatusEventBean;
import com.calrorix.spartan.dto.spartan.UpdateValidTimeEventBean;
import com.calrorix.spartan.dto.spartan.VoteEventBean;

import java.util.HashMap;

public class EventBeanMapConfig {
    /**
     * Filled once in the static initializer, which the JVM runs before any code can read this
     * field through the class. The field is public and mutable, so a put elsewhere changes the
     * lookup for every caller. Its value type is a raw Class, so callers get no compile-time check
     * on which bean class comes back.
     */
    public static final HashMap<String, Class> eventBeanMap = new HashMap<>();

    static {
        //accountManager
        eventBeanMap.put("0x8B7d0062fe65f52F4bf0F190b5af4B033647c162"+"AddAccount(address,address,uint8)", AddAccountEventBean.class);
        eventBeanMap.put("0x8B7d0062fe65f52F4bf0F190b5af4B033647c162"+"AddAccount(address,address,uint8)",AddAccountEventBean.class);
        eventBeanMap.put("0x8B7d0062fe65f52F4bf0F190b5af4B033647c162"+"AddAccount(address,address,uint8)",AddAccountEventBean.class);
        // dataContract
        eventBeanMap.put("0x9a5a8DFCCc2c7422fa5955FbC26d6506B07bfD0b"+"DCRegister(address,string,address)", DcRegisterEventBean.class);
        // The key combines the data contract address with a nine-parameter signature; changing any
        // type in the list, even uint8 to uint256, produces a different key, and the lookup no
        // longer finds EnterNetEventBean.
        eventBeanMap.put("0x9a5a8DFCCc2c7422fa5955FbC26d6506B07bfD0b"+"EnterNet(address,string,string,address,uint8,uint256,uint8,string,string)", EnterNetEventBean.class);
        // Array parameters keep their [] suffix in the key, as in string[] and bytes[].
        eventBeanMap.put("0x9a5a8DFCCc2c7422fa5955FbC26d6506B07bfD0b"+"EnterNetBatch(string,string[],address,uint8[],uint256,uint8[],string[],bytes[])", EnterNetBatchEventBean.class);
        eventBeanMap.put("0x9a5a8DFCCc2c7422fa5955FbC26d6506B07bfD0b"+"UpdateNodeStatus(address,string,string,address,uint256,uint8,string)",UpdateNodeStatusEventBean.class);

        //ballot
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.SET_POLICY_EVENT, SetPolicyEventBean.class);
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.CREATE_PROPOSAL_EVENT,CreateProposalEventBean.class);
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.VOTE_EVENT,VoteEventBean.class);
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.ADD_POLICY_EVENT,AddPolicyEventBean.class);
        // UpdatePolicy has the same parameter list as AddPolicy, so both keys resolve to
        // AddPolicyEventBean.
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.UPDATE_POLICY_EVENT,AddPolicyEventBean.class);
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.UPDATE_VALID_TIME_EVENT,UpdateValidTimeEventBean.class);
        eventBeanMap.put("0x7f31c21852f59c42fd257f0b221721631b040bcd"+BallotFunctions.FINISH_PROPOSAL_EVENT,FinishProposalEventBean.class);

        //gasCreditRecharge
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.SET_MULTI_ACC_OWNER_EVENT, SetMultiAccOwnerEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.SET_EXCH_RADIO_EVENT,SetExchRadioEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.SET_EC_RECHG_FEE_EVENT,SetECRrechgFeeEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.EC_RECHG_EVENT,ECRechgEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.EC_BATCH_RECHG_EVENT,ECBatchRechgEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.EC_RECHG_UPDATE_STATUS_EVENT,ECRechgUpdateStatusEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.EC_RECHG_BATCH_UPDATE_STATUS_EVENT,ECRechgBatchUpdateStatusEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.META_EC_RECHG_EVENT,MetaECRechgEventBean.class);
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.META_EC_BATCH_RECHG_EVENT,MetaECBatchRechgEventBean.class);
        // Every event constant in GasCreditRechargeFunctions has an entry in this group, and this
        // is the tenth.
        eventBeanMap.put("0x92caf82E03003e602bC6eF655B7b9b74f13e825d"+GasCreditRechargeFunctions.SET_CHAIN_INFO_EVENT,ChainInfoEventBean.class);

        // gasCreditReward
        eventBeanMap.put("0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"+"EnterNetReward(address,string,uint8,string,address,uint256,uint8)",EnterNetRewardEventBean.class);
        eventBeanMap.put("0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"+"EnterNetBatchReward(address,string,uint8[],string[],address,uint256,uint8)",EnterNetBatchRewardEventBean.class);
        // The BizReward signature maps to BusRewardEventBean; the key and bean names differ, and
        // only the signature text decides the match.
        eventBeanMap.put("0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"+"BizReward(address,address,uint256,uint256,uint256,uint256,string,uint8)",BusRewardEventBean.class);
        eventBeanMap.put("0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"+"Reward(address,address,uint256,uint8)",RewardEventBean.class);
        eventBeanMap.put("0x1a94F9cD9AFA5E1C50F3d88db4207Bd42b7Dc42E"+"Reward(address,address,uint256,uint8)",RewardEventBean.class);

        // gasCredit token
        eventBeanMap.put("0x503Aa847AcBCF89EC8F05557436871c7A8662070"+"Transfer(address,address,address,uint256,uint256,uint8)",MintTransferEventBean.class);
        eventBeanMap.put("0x503Aa847AcBCF89EC8F05557436871c7A8662070"+"Transfer(address,address,address,uint256,uint256,uint256,uint8)",TransferEventBean.class);
        eventBeanMap.put("0x503Aa847AcBCF89EC8F05557436871c7A8662070"+"Approval(address,address,uint256)",ApproveEventBean.class);
        eventBeanMap.put("0x503Aa847AcBCF89EC8F05557436871c7A8662070"+"Transfer(address,address,address,uint256,uint256,uint256,uint8)",TransferEventBean.class);

        //gasCreditCashPool
        eventBeanMap.put("0xB52751f70bd09Cb631d69c8f57d10633776fFC1f"+"Transfer(address,address,uint256)",CashPoolTransferEventBean.class);
        eventBeanMap.put("0xB52751f70bd09Cb631d69c8f57d10633776fFC1f"+"Repay(address)",CashPoolRepayEventBean.class);

        //gasCreditDebt
        eventBeanMap.put("0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e"+"Issue(address,uint256)",IssueEventBean.class);
        eventBeanMap.put("0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e"+"SetIssueAmt(address,uint256)",SetIssueAmtEventBean.class);
        eventBeanMap.put("0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e"+"Debt(address,uint256)",DebtEventBean.class);
        eventBeanMap.put("0x8121BE74311F2125a4F3c5c9Ebb74ACF5F17a36e"+"DebtRepay(address,uint256)",DebtRepayEventBean.class);
    }
}
