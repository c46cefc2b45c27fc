// Stands in for Google Mobile Ads' search-ad (AFS) listener binder interface.
package client;

import android.os.RemoteException;

import ads.client.ErrorDetails;

public interface AdEventListener {
	void onLoadFailed(ErrorDetails error) throws RemoteException;
	void onLoadFailedWithCode(int code) throws RemoteException;
	void onAdResized() throws RemoteException;
	void onAdClicked() throws RemoteException;
	void onAdLeftApplication() throws RemoteException;
}
