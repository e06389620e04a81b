/*
 * Wraps a single agentId string with value equality. Two instances are equal when their agentId
 * strings match or are both null, because Intrinsics.areEqual treats two nulls as equal. hashCode
 * is that string's hash, or 0 when it is null.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class AgentId {
    public String agentId;

    public final String getAgentId() {
        return this.agentId;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof AgentId) {
                AgentId agentId = (AgentId) Obj;
                if (Intrinsics.areEqual(this.agentId, agentId.agentId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.agentId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AgentId(agent_id=" + this.agentId + ")";
    }
}
