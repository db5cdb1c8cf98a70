// Stand-in for the applog SDK's exposure parameters: what the exposure filter is handed for a view it may count.
package com.bytedance.applog.exposure;

public class ViewExposureParam {
}
