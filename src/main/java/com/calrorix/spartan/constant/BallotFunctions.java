/*
 * Holds the string constants for a ballot contract: plain function names, and event signatures
 * written as the event name followed by its parameter types in parentheses with no spaces.
 * EventBeanMapConfig appends several of these signatures to the ballot contract address to build
 * the keys that select an event bean class. A signature here must therefore match the emitted
 * event character for character.
 */
package com.calrorix.spartan.constant;

public class BallotFunctions {
    // method
    public static final String SET_POLICY = "setPolicy";
    /**
     * Sits among the method names but is an event signature; the map uses it to select
     * SetPolicyEventBean.
     */
    public static final String SET_POLICY_EVENT = "SetPolicy(address,bytes32,string,address,uint8)";

    public static final String CREATE_PROPOSAL = "createProposal";
    public static final String VOTE =  "vote";
    public static final String GET_PROPOSAL = "getProposal";
    public static final String GET_VOTERS = "getVoters";
    public static final String GET_POLICY = "getPolicy";
    public static final String GET_POLICIES = "getPolicies";
    public static final String GET_VOTE_VALID_TIME = "getVoteValidTime";
    public static final String ADD_POLICY = "addPolicy";
    public static final String UPDATE_POLICY = "updatePolicy";
    public static final String UPDATE_VALID_TIME = "updateValidTime";
    public static final String FINISH_PROPOSAL = "finishProposal";

    //events
    public static final String CREATE_PROPOSAL_EVENT = "CreateProposal(address,uint256,uint256,bytes,uint256,string)";
    public static final String VOTE_EVENT = "Vote(address,uint256,bool,string)";
    public static final String GET_PROPOSAL_EVENT = "GetProposal(uint256)";
    public static final String GET_VOTERS_EVENT = "GetVoters(uint256)";
    public static final String GET_POLICY_EVENT = "GetPolicy(uint256)";
    public static final String GET_POLICIES_EVENT = "GetPolicies()";
    public static final String GET_VOTE_VALID_TIME_EVENT = "GetVoteValidTime()";
    /**
     * Shares its parameter list with UPDATE_POLICY_EVENT, and the map sends both signatures to
     * AddPolicyEventBean.
     */
    public static final String ADD_POLICY_EVENT = "AddPolicy(address,uint256,string,bytes,address,uint8,bytes4[],uint8,string)";
    public static final String UPDATE_POLICY_EVENT = "UpdatePolicy(address,uint256,string,bytes,address,uint8,bytes4[],uint8,string)";
    public static final String UPDATE_VALID_TIME_EVENT = "UpdateValidTime(address,uint256,uint256)";
    public static final String FINISH_PROPOSAL_EVENT = "FinishProposal(address,uint256,uint8)";
}
