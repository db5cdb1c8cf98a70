/*
 * Supplies Alibaba OSS clients with temporary federation credentials. Each getFederationToken call
 * builds a new OSSFederationToken from the held response's access key id, secret, security token
 * and expiration.
 */
package unnamed;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public final class FederationCredentialProvider extends OSSFederationCredentialProvider {
    public final UserMineOssTokenResp tokenSource;

    public FederationCredentialProvider(UserMineOssTokenResp resp){
        tokenSource = resp;
    }

    @Override
    public OSSFederationToken getFederationToken(){
        return new OSSFederationToken(tokenSource.getAccessKeyId(),tokenSource.getAccessKeySecret(),tokenSource.getSecurityToken(),tokenSource.getExpiration());
    }
}
