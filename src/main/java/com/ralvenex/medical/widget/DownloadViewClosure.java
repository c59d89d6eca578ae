/*
 * An around closure that holds a DownloadView and its join point. Its run method calls
 * DownloadView.downloadApkAroundBody with them, works from the stored state rather than args, and
 * returns null.
 */
package com.ralvenex.medical.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadViewClosure extends AroundClosure {
   public  DownloadViewClosure (Object[] args){
      super(args);
   }
    @Override
    public Object run(Object[] args){
    Object[] state = this.state;
    DownloadView.downloadApkAroundBody((DownloadView)state[0]
    ,(JoinPoint)state[1]);
        return null;
    }
}
