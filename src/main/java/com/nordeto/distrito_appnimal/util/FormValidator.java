/*
 * Wraps a Saripaar Validator built with this object as its target; validate() runs it and results
 * go to the given listener.
 */
package com.nordeto.distrito_appnimal.util;

import com.mobsandgeeks.saripaar.Validator;

public class FormValidator {

    private Validator validator;

    public FormValidator(Validator.ValidationListener callback){
        validator = new Validator(this);
        validator.setValidationListener(callback);
    }

    public void validate(){
        this.validator.validate();
    }

}
