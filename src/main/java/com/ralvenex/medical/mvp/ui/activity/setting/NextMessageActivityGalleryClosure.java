/*
 * Runs the gallery body for the aspect. The closure's state holds the activity and join point set
 * up in showImageWithGallery, and run passes both to showImageWithGalleryBody.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NextMessageActivityGalleryClosure extends AroundClosure {

    public NextMessageActivityGalleryClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores the args passed to run and uses the state given at construction. It returns null
        // because the body is void.
        NextMessageActivity.showImageWithGalleryBody(((NextMessageActivity) state[0]), (JoinPoint) state[1]);
        return null;
    }
}
