/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.norlerel.customer.view;

class Placeholder {
}
