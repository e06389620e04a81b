/*
 * Wraps an InRequest with an API token and a user agent string. Equality, hashing and printing all
 * descend into the wrapped InRequest, so each costs as much as that class's thirty-field version.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessAepsRequest {
    public String apiToken;
    public InRequest request;
    public String userAgent;

    /**
     * Only userAgent is passed to Intrinsics.checkNotNullParameter; apiToken and request are
     * assigned without that call.
     */
    public ProcessAepsRequest(String apiToken, InRequest request, String userAgent) {
        // A null userAgent throws here, reported under the user_agent label that toString also
        // uses.
        Intrinsics.checkNotNullParameter(userAgent, "user_agent");
        this.apiToken = apiToken;
        this.request = request;
        this.userAgent = userAgent;
    }

    public final InRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof ProcessAepsRequest) {
                ProcessAepsRequest processAepsRequest = (ProcessAepsRequest) Obj;
                // request is compared through InRequest.equals field by field, not by reference.
                if (Intrinsics.areEqual(this.apiToken, processAepsRequest.apiToken) && Intrinsics.areEqual(this.request, processAepsRequest.request) && Intrinsics.areEqual(this.userAgent, processAepsRequest.userAgent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.apiToken;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        InRequest inRequest = this.request;
        // The wrapped request's hash is read at call time. Changing a field of the InRequest, or
        // calling its setAgentId, therefore changes this object's hash too.
        int iHashCode2 = (iHashCode + (inRequest != null ? inRequest.hashCode() : 0)) * 31;
        String str2 = this.userAgent;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProcessAepsRequest(apiToken=" + this.apiToken + ", request=" + this.request + ", user_agent=" + this.userAgent + ")";
    }
}
