/*
 * Decides whether algorithmic darkening can be used. After the base check, devices at API 29 or
 * higher qualify at once, and older devices qualify only when the loaded WebView package's
 * versionName starts with a major number of at least 105. On API 26 to 28 the package comes from
 * the platform, and below that from a reflective lookup.
 */
package app.support;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import app.webkit.WebViewInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends VersionedFeature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedOnApi33() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }

        PackageInfo webviewPackageInfo;
        if (Build.VERSION.SDK_INT >= 26) {
            webviewPackageInfo = WebView.getCurrentWebViewPackage();
        } else {
            webviewPackageInfo = null;
            try {
                webviewPackageInfo = WebViewInfo.findLoadedPackage();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // The package stays unknown when the reflective lookup fails.
            }
        }
        if (webviewPackageInfo == null) {
            return false;
        }
        // The pattern is anchored at the start of the name, so "104.0.1" yields 104 and returns
        // false, while "106.0.1" passes. A name with no leading digit fails find() and gives
        // false.
        Matcher matcher = versionPattern.matcher(webviewPackageInfo.versionName);
        return matcher.find() && 105 <= Integer.parseInt(
            webviewPackageInfo.versionName.substring(matcher.start(), matcher.end())
        );
    }
}
